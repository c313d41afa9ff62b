// Stands in for the VPN SDK's error when the user revokes the VPN permission.
package com.anchorfree.vpnsdk.exceptions;

public class VpnPermissionRevokedException extends VpnException {
}
