// Stand-in for Matisse's ImageEngine: the image loader a picker grid uses. The stand-in picker is the
// system's own, so no engine method is ever called.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
