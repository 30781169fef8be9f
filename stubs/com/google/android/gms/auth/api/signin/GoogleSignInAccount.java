// Stand-in for play-services-auth's GoogleSignInAccount (not served); type only.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
}
