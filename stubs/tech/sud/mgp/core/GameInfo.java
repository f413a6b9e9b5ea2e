// Stand-in for the mini-game SDK's GameInfo (tech.sud.mgp.core): a mini-game's id, engine, package
// addresses and install state.
package tech.sud.mgp.core;

public class GameInfo {
    public long mgId;
    public int engine;
    public int unityFrameworkType;
    public String eUrl;
    public String autUrl;
    public long version;
    public String gamePath;
    public String etCorePath;
    public boolean isInstalled;
}
