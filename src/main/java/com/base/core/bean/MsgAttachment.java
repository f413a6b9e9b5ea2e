/*
 * Contract for serializable attachments that render themselves as JSON, in two forms.
 */
package com.base.core.bean;

import com.dalvenix.core.util.Json;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {

    String toJson(boolean send);

    public Json toJson();
}
