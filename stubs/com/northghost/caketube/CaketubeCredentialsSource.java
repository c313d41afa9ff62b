// Stands in for the VPN SDK's OpenVPN (Caketube) credentials source, named only as a class to register.
package com.northghost.caketube;

public class CaketubeCredentialsSource {
}
