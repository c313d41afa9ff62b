// Stands in for the VPN SDK's network error: no internet connection.
package com.anchorfree.vpnsdk.exceptions;

public class NetworkRelatedException extends VpnException {
}
