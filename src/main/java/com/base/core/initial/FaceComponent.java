package com.base.core.initial;

import java.io.Serializable;

/**
 * The emoji (face) set component of the app's initial info; the server's JSON fills it.
 */
public class FaceComponent implements Serializable {
}
