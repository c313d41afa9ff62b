// Stands in for the VPN SDK's OpenVPN (Caketube) transport factory, named only as a class to register.
package com.northghost.caketube;

public class CaketubeTransportFactory {
}
