/*
 * Empty interface declaring no members; implementers take on no obligations.
 */
package com.mobile.service.api.chat

interface IChatSession {
}
