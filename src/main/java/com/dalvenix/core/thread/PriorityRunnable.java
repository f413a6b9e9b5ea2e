/*
 * Abstract Runnable that stores a key given to its constructor and leaves run() to subclasses.
 */
package com.dalvenix.core.thread;

public abstract class PriorityRunnable implements Runnable {
    private String mKey;

    public PriorityRunnable(String key) {
        this.mKey = key;
    }

}
