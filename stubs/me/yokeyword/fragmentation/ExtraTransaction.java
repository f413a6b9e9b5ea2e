// Stand-in for Fragmentation's ExtraTransaction: handed out by extraTransaction(); the app calls no
// member on it.
package me.yokeyword.fragmentation;

public class ExtraTransaction {
    ExtraTransaction() {
    }
}
