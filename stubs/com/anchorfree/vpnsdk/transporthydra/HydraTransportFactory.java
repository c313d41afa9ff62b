// Stands in for the VPN SDK's Hydra transport factory, named only as a class to register.
package com.anchorfree.vpnsdk.transporthydra;

public class HydraTransportFactory {
}
