// Stand-in for Tencent COS's CosXmlResult: the result of a request, with the object's address.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public String accessUrl;
}
