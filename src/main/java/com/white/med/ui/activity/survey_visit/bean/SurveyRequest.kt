/*
 * Pairs a problem_id with an answer_id; both start as empty strings.
 */
package com.white.med.ui.activity.survey_visit.bean

class SurveyRequest() {
    var answer_id = ""
    var problem_id = ""
}
