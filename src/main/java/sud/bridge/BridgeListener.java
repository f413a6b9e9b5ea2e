package sud.bridge;

/**
 * 桥接监听器标记接口
 */
public interface BridgeListener {
}
