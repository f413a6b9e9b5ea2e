package sud.model;

/**
 * 错误结果信息类
 * 用于封装接口调用或业务逻辑执行过程中的错误码和错误信息
 */
public class ErrorInfo {
	/**
	 * 错误信息
	 */
    public String message ;

	/**
	 * 错误码，业务自定义错误码
	 */
    public int code ;
}
