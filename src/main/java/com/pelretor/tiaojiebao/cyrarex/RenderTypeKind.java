/*
 * Two constants, PullRefresh and Paging, usable wherever the framework takes an IRenderTypeInfo.
 */
package com.pelretor.tiaojiebao.cyrarex;

import cyrarex.android.activities.extenders.IRenderTypeInfo;

public enum RenderTypeKind implements IRenderTypeInfo {
    PullRefresh,
    Paging
}
