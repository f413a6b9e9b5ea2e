/*
 * Plain data holders for a game's configuration. There are no methods, only public fields nested
 * from GameConfig down through GameInfo2 to groups for time limits, feature flags, server URLs,
 * resources, endpoints, modules and a key-value pair.
 */
package sud.model;

import java.util.List;

import org.json.JSONArray;

import server.UrlEntry;

import tech.sud.mgp.core.TccRtssCfg;

/**
 * 游戏配置信息类
 * 包含游戏的详细配置、版本、服务器地址、功能开关等信息
 */
public class GameConfig {
    /**
     * 游戏详细信息
     */
    public GameInfo2 gameInfo;
    public String serverUrl;
    /**
     * A primitive int, so it reads as 0 when unset.
     */
    public int configVersion;

    /**
     * 游戏详细信息
     * 包含游戏ID、版本、配置、资源、服务器地址等游戏相关信息
     */
    public static class GameInfo2 {
        public String gameId;
        public String gameVersion;
        /**
         * Defaults to false, unlike FeatureFlags.enabled, which starts as true.
         */
        public boolean enabled;
        /**
         * A primitive int, so an unset count reads as 0.
         */
        public int retryCount;
        /**
         * Every nested object here starts as null, so readers must check each one before
         * dereferencing it.
         */
        public TimeLimit timeLimit ;
        public FeatureFlags featureFlags ;
        public ServerUrls serverUrls ;
        public ResourceConfig resources ;
        /**
         * Same shape as resources, but held as a separate instance.
         */
        public ResourceConfig fallbackResources ;
        public EndpointConfig endpoints ;
        public ModuleConfig modules ;
        public KeyValue keyValue ;
    }

    /**
     * 时间限制配置
     */
    public static class TimeLimit {
        /** 是否启用时间限制 */
        public boolean limited ;
        /** 时间限制时长 */
        public long limitMillis ;
    }

    /**
     * 键值对配置
     */
    public static class KeyValue {
        public String key ;
        public String value ;
    }

    /**
     * 服务器地址配置类
     */
    public static class ServerUrls {
        /** API接口地址 */
        public UrlEntry apiUrl;
        /** CDN资源地址 */
        public UrlEntry cdnUrl;
        /** 日志上报地址 */
        public UrlEntry logUrl;
        /** 统计数据上报地址 */
        public UrlEntry statUrl;
        /** WebSocket地址 */
        public UrlEntry wsUrl;
        /** 崩溃日志上报地址 */
        public UrlEntry crashUrl;
    }

    /**
     * 功能开关配置类
     */
    public static class FeatureFlags {
        /** 是否启用（默认为true） */
        public boolean enabled = true;
    }

    /**
     * 端点配置类
     */
    public static class EndpointConfig {
        /** 协议类型 */
        public String protocol ;
        /** 主机地址 */
        public String host ;
        /** 路径 */
        public String path ;
        /** 主用地址 */
        public String primary ;
        /** 备用地址 */
        public String backup ;
    }

    /**
     * 模块配置类
     */
    public static class ModuleConfig {
        /** 模块入口配置 */
        public ModuleEntry entry ;
        /** RTSS配置 */
        public TccRtssCfg rtssConfig ;
        /** 模块ID列表 */
        public List<Integer> moduleIds ;

        /**
         * Nested inside ModuleConfig, so it is referenced as GameConfig.ModuleConfig.ModuleEntry.
         */
        public static class ModuleEntry {
            public String name ;
            public String version;
            /**
             * Raw org.json arrays, so element types aren't checked at compile time.
             */
            public JSONArray includes ;
            public JSONArray excludes ;
        }

    }

    /**
     * 资源配置类
     */
    public static class ResourceConfig {
        /** 图片资源地址 */
        public String images;
        /** 音频资源地址 */
        public String audio;
        /** 模型资源地址 */
        public String models;
        /** 脚本资源地址 */
        public String scripts;
        /** 字体资源地址 */
        public String fonts;
        /** 视频资源地址 */
        public String videos;
    }
}
