/*
 * Response model holding the list of hot search terms shown as tags.
 */
package com.white.med.ui.activity.search

import com.white.med.net.BaseData

data class HotSearchBean(val data: List<String>) : BaseData()
