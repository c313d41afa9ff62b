// Stands in for the VPN SDK's Hydra credentials source, named only as a class to register.
package com.anchorfree.sdk;

public class HydraCredentialsSource {
}
