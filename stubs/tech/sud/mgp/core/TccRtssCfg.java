// Stand-in for the mini-game SDK's TccRtssCfg: the speech-service settings of a game config (carried
// only).
package tech.sud.mgp.core;

public class TccRtssCfg {
}
