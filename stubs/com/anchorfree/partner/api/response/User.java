// Stands in for the VPN SDK's signed-in user, the answer to a login.
package com.anchorfree.partner.api.response;

public class User {
}
