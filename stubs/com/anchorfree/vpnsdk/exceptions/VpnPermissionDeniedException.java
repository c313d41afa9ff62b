// Stands in for the VPN SDK's error when the user cancels the VPN permission dialog.
package com.anchorfree.vpnsdk.exceptions;

public class VpnPermissionDeniedException extends VpnException {
}
