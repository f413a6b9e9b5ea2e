// Stand-in for Firebase KTX's `Firebase` entry object (com.google.firebase.ktx); service properties such
// as `Firebase.auth` hang off it.
package com.google.firebase.ktx

object Firebase
