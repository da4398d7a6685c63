package api.service;

import app.common.AppConfig;

/**
 * BaseUrl 提供者
 */
public class BaseUrlProvider {

    /**
     * 获取 BaseUrl
     *
     * @return BaseUrl
     */
    public static String getBaseUrl() {
        // Read from AppConfig on every call; nothing is cached here.
        return AppConfig.INSTANCE.getBaseUrl();
    }

}
