// Stand-in for Firebase Auth's AuthCredential: what signInWithCredential is given.
package com.google.firebase.auth;

public abstract class AuthCredential {
    AuthCredential() {
    }
}
