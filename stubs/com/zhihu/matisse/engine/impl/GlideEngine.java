// Stand-in for Matisse's GlideEngine: the Glide image loader for a picker grid (the stand-in picker is
// the system's own and loads its own thumbnails).
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
