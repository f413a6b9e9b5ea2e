/*
 * Holds a response code and message; toString renders them as SudResultModel{code=…, msg='…'}
 * through LogBuilder.
 */
package sud.model;

import app.util2.LogBuilder;

/**
 * 结果模型类
 * 用于封装接口调用的返回结果信息，包含响应码和响应消息
 */
public class ResultModel {
	/**
	 * 响应码
	 */
	public int code;
	/**
	 * 响应消息，用于描述接口调用结果或错误信息
	 */
	public String msg;

	/**
	 * 重写toString方法，返回结果模型的字符串表示
	 *
	 * @return 包含code和msg的字符串
	 */
	@Override
	public String toString() {
		return LogBuilder.createBuilder("SudResultModel{code=")
				.append(code)
				.append(", msg='").append(msg).append('\'')
				.append('}')
				.toString();
	}

}
