// Stand-in for Agora RTM 1.x RtmMessage (io.agora.rtm): a type the RtmClientListener callbacks carry; no peer
// messages arrive here.
package io.agora.rtm;

public class RtmMessage {
}
