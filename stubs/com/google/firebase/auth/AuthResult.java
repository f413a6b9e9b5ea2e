// Stand-in for Firebase Auth's AuthResult: the outcome of a sign-in (never produced here).
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
