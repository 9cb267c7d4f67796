// Stand-in for the WeChat SDK (com.tencent.mm.sdk is not served): a payment's answer.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
}
