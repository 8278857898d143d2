/*
 * Serializable holder for one invite flow: nullable flags for master, consultant and expiry, the
 * invite's sender and contact details, and a reused history record with its user, all defaulting
 * to false or empty.
 */
package com.torderio.xiaofu.model

import java.io.Serializable

class InviteFlow : Serializable {
    var master: Boolean? = false
    var consultant: Boolean? = false
    var expire: Boolean? = false
    var useHistoryOrInvite: String? = ""

    var inviteName: String? = ""
    var inviteInitialSender: String? = ""
    var invitePlatformId: String? = ""
    var invitePhone: String? = ""
    var order: String? = ""
    var inviteId: String? = ""


    var useHisName: String? = ""
    var useHisId: String? = ""
    var useHisVersion: String? = ""
    var useHisTestType: String? = ""
    var userName: String? = ""
    var userId: String? = ""
    var createdDate: String? = ""
    var headImgUrl: String? = ""

}
