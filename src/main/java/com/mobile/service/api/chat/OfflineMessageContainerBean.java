/*
 * Wraps one OfflineMessageBean in the public field entity, which is null until assigned.
 */
package com.mobile.service.api.chat;

public class OfflineMessageContainerBean {

    public OfflineMessageBean entity;
}
