/*
 * Models a live-broadcast response: LiveInfo extends BaseData and wraps one Data record that holds
 * the stream URLs, counters, timing, status and presenter details as strings.
 */
package com.white.med.ui.activity.live.bean

import com.white.med.net.BaseData
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy use only the data property, not any state inherited
 * from BaseData.
 */
data class LiveInfo (

	val data : Data
):BaseData(), Serializable {
	/**
	 * Data must itself be Serializable, or serializing LiveInfo throws NotSerializableException.
	 * Every field is a non-null String, so counts and times must be parsed by callers. Only follow
	 * and fans are var and can be changed after loading.
	 */
	data class Data (

		val appointment : String,
		val appointment_num : String,
		val back_url : String,
		val collection : String,
		val collection_num : String,
		val doctor_url : String,
		val duration : String,
		val end_time : String,
		val flv_url : String,
		var follow : String,
		val forward_num : String,
		val has_time : String,
		val hls_url : String,
		val hospital : String,
		val img_url : String,
		val introduce : String,
		val like : String,
		val like_num : String,
		val live_title : String,
		val person : String,
		val play_url : String,
		val professional_name : String,
		val realname : String,
		val see_num : String,
		val start_time : String,
		val status : String,
		val streamName : String,
		val sub_department_name : String,
		val talk_num : String,
		val time_num : String,
		val type : String,
		val user_id : String,
		val concern : String,
		var fans : String,
		val GroupId : String
	):Serializable
}
