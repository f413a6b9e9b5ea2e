// Stand-in for the mini-game SDK's InitASRParamModel: settings a speech recognizer is created with
// (the recognizer here needs none).
package tech.sud.mgp.asr.base.model;

public class InitASRParamModel {
}
