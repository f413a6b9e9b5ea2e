/*
 * Resolves the install channel once per process and caches it in a static field; the first channel
 * ever stored in Config wins over the manifest meta-data value.
 */
package com.dalvenix.core.util;

import android.content.Context;
import android.text.TextUtils;

import com.dalvenix.core.log.L;

public class ChannelUtils
{
	private static final String KEY_LAST_CHANNEL = "KEY_LAST_CHANNEL";

	private static final String METADATA_KEY_CHANNEL = "InstallChannel";
	private static final String TAG = "ChannelUtil";
	private static final String DEFAULT_CHANNEL = "official";
	/**
	 * Empty means not yet resolved, so each call redoes the lookup until a non-empty channel has
	 * been cached.
	 */
	private static String sChannelName = "";

	public static String getChannel(Context context)
	{
		if (!TextUtils.isEmpty(sChannelName))
		{
			return sChannelName;
		}

		// 读取上一次安装的渠道号
		String prfChannelId = Config.getInstance(context).getString(KEY_LAST_CHANNEL, "");
		// 读取新得的渠道号
		String fileChannelId = ResourceUtils.getMetaValue(context, METADATA_KEY_CHANNEL, DEFAULT_CHANNEL);

		// First run: the manifest value, with "official" passed as the lookup default, is
		// persisted so later installs keep it.
		if (TextUtils.isEmpty(prfChannelId))
		{
			L.debug(TAG, "prfChannelId = is empty | fileChannelId = " + fileChannelId);
			Config.getInstance(context).setString(KEY_LAST_CHANNEL, fileChannelId);
			sChannelName = fileChannelId;
		}
		else
		{
			if (prfChannelId.equals(fileChannelId))
			{
				sChannelName = fileChannelId;
				L.debug(TAG, "prfChannelId == fileChannelId = " + fileChannelId);
			}
			else
			{
				L.debug(TAG, "prfChannelId != fileChannelId = " + fileChannelId + " | prfChannelId = " + prfChannelId);
				// A differing manifest value from a newer install is ignored, and the stored first
				// channel is kept.
				sChannelName = prfChannelId;
			}
		}
		return sChannelName;
	}
}
