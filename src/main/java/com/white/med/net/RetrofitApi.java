/*
 * Describes the app's HTTP API as a Retrofit interface. Each method maps one server endpoint, its
 * form fields and its response bean, and RetrofitUtil builds the single implementation in
 * getRetrofitApi. A call only builds a cold Observable. The request goes out when that Observable
 * is subscribed, on the subscribing thread, because the call adapter comes from
 * RxJava2CallAdapterFactory.create(), and each new subscription sends it again. The converter
 * factory registered in RetrofitUtil turns each response into the declared bean, and a non-2xx
 * status reaches subscribers as an HttpException error. Most signed-in calls pass the session
 * token as their first argument, sent as the XX-Token header.
 */
package com.white.med.net;

import com.white.med.ui.activity.article_case_details.bean.ArticleCaseDetailsBean;
import com.white.med.ui.activity.article_case_details.bean.CommentBean;
import com.white.med.ui.activity.certification.CTitleBean;
import com.white.med.ui.activity.column.bean.ColumnBean;
import com.white.med.ui.activity.doctor_details.DoctorDetailsBean;
import com.white.med.ui.activity.live.bean.CreateRoom;
import com.white.med.ui.activity.live.bean.LiveInfo;
import com.white.med.ui.activity.live.bean.StopLiveBean;
import com.white.med.ui.activity.login.LoginBean;
import com.white.med.ui.activity.main.VersionBean;
import com.white.med.ui.activity.mine_feedback.FeedbackBean;
import com.white.med.ui.activity.mine_follow_fans.bean.FansBean;
import com.white.med.ui.activity.mine_follow_fans.bean.FollowFBean;
import com.white.med.ui.activity.mine_report.MineReportBean;
import com.white.med.ui.activity.notice.bean.LikeBean;
import com.white.med.ui.activity.notice.bean.NoticeFollowBean;
import com.white.med.ui.activity.popularity.bean.AllPopularBean;
import com.white.med.ui.activity.popularity.bean.MBean;
import com.white.med.ui.activity.popularity.bean.PBean;
import com.white.med.ui.activity.post.UploadBean;
import com.white.med.ui.activity.recommend_follow.bean.RFBean;
import com.white.med.ui.activity.search.HotSearchBean;
import com.white.med.ui.activity.search_hospital.SearchHospitalBean;
import com.white.med.ui.activity.special.bean.SpecialDetailBean;
import com.white.med.ui.activity.special.bean.SpecialListBean;
import com.white.med.ui.activity.start.StartPageBean;
import com.white.med.ui.activity.survey_visit.bean.SVBean;
import com.white.med.ui.activity.survey_visit.bean.SurveyDetailsBean;
import com.white.med.ui.activity.survey_visit.bean.VisitDetailsBean;
import com.white.med.ui.fragment.choice.HomeOtherChildBean;
import com.white.med.ui.fragment.course.CourseChildBean;
import com.white.med.ui.fragment.data_details.DocDetailBean;
import com.white.med.ui.fragment.exchange.ChatListBean;
import com.white.med.ui.fragment.home.bean.HomeTabBean;
import com.white.med.ui.fragment.home.bean.RecommendBean;
import com.white.med.ui.fragment.live.bean.LiveBean;
import com.white.med.ui.fragment.live.bean.ScreenHisBean;
import com.white.med.ui.fragment.mine.MineBean;
import com.white.med.ui.fragment.notice.NoticeBean;
import com.white.med.ui.fragment.notice.NoticeCountBean;
import com.white.med.ui.fragment.s_r_c.bean.CLiveBean;
import com.white.med.ui.fragment.s_r_c.bean.SpBean;
import com.white.med.ui.fragment.s_r_c.bean.SrcBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RetrofitApi {

    /**
     * 获取欢迎页信息接口
     */
    @GET("home/api/start")
    Observable<StartPageBean> splash();

    /**
     * 登录
     *
     * @param mobile   电话号
     * @param password 密码
     * @return 登录信息
     */
    @FormUrlEncoded
    @POST("users/api/login")
    Observable<LoginBean> login(@Field("mobile") String mobile, @Field("password") String password);

    /**
     * 注册
     *
     * @param mobile   电话号
     * @param sms_code 验证码
     * @param password 密码
     * @return 登录信息
     */
    @FormUrlEncoded
    @POST("users/api/registerOne")
    Observable<LoginBean> register(@Field("mobile") String mobile, @Field("sms_code") String sms_code, @Field("password") String password);

    /**
     * 忘记密码
     *
     * @param mobile   电话号
     * @param sms_code 验证码
     * @param password 密码
     * @return 基础基类
     */
    @FormUrlEncoded
    @POST("users/api/findPwd")
    Observable<BaseData> forget(@Field("mobile") String mobile, @Field("sms_code") String sms_code, @Field("password") String password);

    /**
     * 注册验证码
     *
     * @param mobile 电话号
     * @return 基础基类
     */
    @FormUrlEncoded
    @POST("common/api/register_send_sms")
    Observable<BaseData> sendRSms(@Field("mobile") String mobile);

    /**
     * 忘记密码验证码
     *
     * @param mobile 电话号
     * @return 基础基类
     */
    @FormUrlEncoded
    @POST("common/api/find_send_sms")
    Observable<BaseData> sendSms(@Field("mobile") String mobile);

    /**
     * 注册第二步
     *
     * @param url            请求路径（register）
     * @param mobile         电话号
     * @param password       密码
     * @param realname       用户姓名
     * @param sex            用户性别（0女 1男）
     * @param hospital       所在医院
     * @param department_id  所在科室
     * @param professional_id  职称
     * @return 基础基类
     */
    @FormUrlEncoded
    @POST("{path}")
    Observable<BaseData> registerTwo(@Path("path") String url, @Field("mobile") String mobile, @Field("password") String password,
                                     @Field("realname") String realname, @Field("sex") String sex, @Field("hospital") String hospital,
                                     @Field("department_id") String department_id, @Field("sub_department_id") String sub_department_id,
                                     @Field("professional_id") String professional_id, @Field("breastplate_id") String breastplate_id,
                                     @Field("certificate_ids") String certificate_ids);

    @FormUrlEncoded
    @POST("{path}")
    Observable<BaseData> registerTwo(@Path("path") String url, @Field("mobile") String mobile, @Field("password") String password,
                                     @Field("realname") String realname, @Field("sex") String sex);

    /**
     * 认证
     *
     * @param type             类别（auto:身份认证  cert:证书上传）
     * @param mobile           电话号
     * @param realname         用户名称
     * @param sex              用户性别（0女 1男）
     * @param hospital         所在医院
     * @param department_id    所在科室id，多个逗号分割
     * @param sub_department_id  -二级科室id，多个逗号分割
     * @param professional_id  职称id，单个即可
     * @param breastplate_id   胸牌id，单个即可
     * @param certificate_ids  证书ids，多个逗号分割
     * @return 基础基类
     */
    @FormUrlEncoded
    @POST("{path}")
    Observable<BaseData> auto(@Header("XX-Token") String token, @Path("path") String type, @Field("mobile") String mobile, @Field("realname") String realname,
                              @Field("sex") String sex, @Field("hospital") String hospital, @Field("department_id") String department_id,
                              @Field("sub_department_id") String sub_department_id, @Field("professional_id") String professional_id, @Field("breastplate_id") String breastplate_id,
                              @Field("certificate_ids") String certificate_ids);

    /**
     * 首页
     *
     * @param page  页码
     * @return 首页数据
     */
    @FormUrlEncoded
    @POST("home/api/index")
    Observable<RecommendBean> homeIndex(@Header("XX-Token") String token, @Field("page") int page);

    /**
     * 科室列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("department/api/departmentuser")
    Observable<HomeTabBean> departUser(@Header("XX-Token") String token, @Field("type") String type);

    /**
     * 个人中心科室
     *
     * @return
     */
    @POST("department/api/departmentuser")
    Observable<HomeTabBean> departUser(@Header("XX-Token") String token);

    /**
     * 首页其他
     *
     * @return
     */
    @FormUrlEncoded
    @POST("article/api/index")
    Observable<HomeOtherChildBean> articleIndex(@Header("XX-Token") String token,@Field("sub_department_id") String sub_department_id, @Field("obj_type") String obj_type, @Field("page") int page);
        /**
         * It calls the same endpoint as articleIndex, with a userid field, but reads the response
         * into DocDetailBean.
         */
        @FormUrlEncoded
    @POST("article/api/index")
    Observable<DocDetailBean> docIndex(@Header("XX-Token") String token,@Field("userid") String userid, @Field("obj_type") String obj_type, @Field("page") int page);

    /**
     * 更多（精选医例，精选论文）
     *
     * @return
     */
    @FormUrlEncoded
    @POST("article/api/index")
    Observable<HomeOtherChildBean> articleMore(@Header("XX-Token") String token, @Field("obj_type") String obj_type, @Field("is_recommended") String is_recommended, @Field("page") int page);

    /**
     * 搜索 -热门搜索
     *
     * @return
     */
    @GET("common/api/hot_search")
    Observable<HotSearchBean> hotSearch(@Header("XX-Token") String token);

    /**
     * 搜索 -search
     *
     * @return
     */
    @FormUrlEncoded
    @POST("article/api/index")
    Observable<SpBean> articleSp(@Header("XX-Token") String token, @Field("userid") String userid, @Field("keyword") String keyword,@Field("obj_type") String obj_type, @Field("page") int page);

    /**
     * 会议
     *
     * @return
     */
    @FormUrlEncoded
    @POST("Live/api/livelist")
    Observable<LiveBean> liveList(@Header("XX-Token") String token, @Field("page") int page,@Field("pageSize") String pageSize,@Field("live_state") String live_state,@Field("department_id") String department_id);

    /**
     * 会议筛选历史
     *
     * @return
     */
    @POST("Live/api/searchhistory")
    Observable<ScreenHisBean> searchHistory(@Header("XX-Token") String token);

    /**
     * 上传图片
     *
     * @return
     */
    @Multipart
    @POST("common/api/up_img")
    Observable<UploadBean> commonImg(@Header("XX-Token") String token, @PartMap Map<String, RequestBody> map);

    /**
     * 职称
     *
     * @return
     */
    @GET("professional/api/index")
    Observable<CTitleBean> professionalIndex();

    /**
     * 二级科室
     *
     * @return
     */
    @GET("department/api/indexnew")
    Observable<ColumnBean> departIndex();

    /**
     * 二级科室
     *
     * @return
     */
    @GET("department/api/indexnew")
    Observable<ColumnBean> departIndex(@Query("type") String type);

    /**
     * 保存科室
     *
     * @return
     */
    @FormUrlEncoded
    @POST("department/api/save")
    Observable<BaseData> departSave(@Header("XX-Token") String token, @Field("ids") String ids, @Field("type") String type);

    /**
     * 发布
     *
     * @return
     */
    @FormUrlEncoded
    @POST("department/api/order")
    Observable<BaseData> departOrder(@Header("XX-Token") String token, @FieldMap Map<String,String> map, @Field("type") String type);

    /**
     * 科室收藏
     *
     * @return
     */
    @FormUrlEncoded
    @POST("department/api/department_collect")
    Observable<BaseData> departmentCollect(@Header("XX-Token") String token, @Field("department_id") String department_id, @Field("type") String type);

    /**
     * 科室课程
     *
     * @return
     */
    @FormUrlEncoded
    @POST("article/api/departmentcourse")
    Observable<CourseChildBean> departmentCourse(@Header("XX-Token") String token, @Field("sub_department_id") String sub_department_id, @Field("page") int page);

    /**
     * 推荐课程
     *
     * @return
     */
    @FormUrlEncoded
    @POST("article/api/recommendcourse")
    Observable<CourseChildBean> recommendCourse(@Header("XX-Token") String token, @Field("page") int page);

    /**
     * 科室详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("department/api/detail")
    Observable<DoctorDetailsBean> departmentDetail(@Header("XX-Token") String token, @Field("id") String id);


    /**
     * 个人中心
     *
     * @return
     */
    @GET("users/api/center")
    Observable<MineBean> usersCenter(@Header("XX-Token") String token);

    /**
     * 编辑资料
     *
     * @return
     */
    @FormUrlEncoded
    @POST("users/api/editProfile")
    Observable<BaseData> editProfile(@Header("XX-Token") String token, @Field("avatar") String avatar, @Field("nickname") String nickname,
                                     @Field("realname") String realname, @Field("sex") String sex, @Field("hospital") String hospital,
                                     @Field("department_id") String department_id, @Field("sub_department_id") String sub_department_id,
                                     @Field("professional_id") String professional_id, @Field("mobile") String mobile,
                                     @Field("address") String address, @Field("desc") String desc);

    /**
     * 搜索医院
     *
     * @return
     */
    @FormUrlEncoded
    @POST("users/api/hospital")
    Observable<SearchHospitalBean> hospital(@Header("XX-Token") String token, @Field("hosName") String hosName, @Field("page") int page);

    /**
     * 关注
     *
     * @return
     */
    @FormUrlEncoded
    @POST("article/api/forwarding")
    Observable<BaseData> articleForwarding(@Header("XX-Token") String token, @Field("id") String id);

    /**
     * 点赞
     *
     * @return
     */
    @FormUrlEncoded
    @POST("article/api/like")
    Observable<BaseData> articleLike(@Header("XX-Token") String token, @Field("id") String id);

    /**
     * 收藏
     *
     * @return
     */
    @FormUrlEncoded
    @POST("article/api/collect")
    Observable<BaseData> articleCollect(@Header("XX-Token") String token, @Field("id") String id);

    /**
     * 收藏
     *
     * @return
     */
    @FormUrlEncoded
    @POST("users/api/collect")
    Observable<BaseData> usersCollect(@Header("XX-Token") String token, @Field("id") String id);
    /**
     * This overload adds a user_type field to the same users/api/collect request. If user_type is
     * passed as null, Retrofit leaves the field out, and the request matches the two-argument
     * overload above byte for byte. The interface puts no limit on the strings either argument may
     * hold; whatever the caller passes is sent as is.
     */
    @FormUrlEncoded
    @POST("users/api/collect")
    Observable<BaseData> usersCollect(@Header("XX-Token") String token, @Field("id") String id,@Field("user_type") String user_type);

    /**
     * 用户详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("users/api/detail")
    Observable<DoctorDetailsBean> usersDetail(@Header("XX-Token") String token, @Field("id") String id);
    /**
     * This second form of usersDetail posts to users/api/detail with an extra user_type field and
     * decodes into the same DoctorDetailsBean. A null user_type is dropped from the form, which
     * makes the call identical to the one-field version. departmentDetail and groupsDetail use
     * different endpoints but decode into the same bean type.
     */
    @FormUrlEncoded
    @POST("users/api/detail")
    Observable<DoctorDetailsBean> usersDetail(@Header("XX-Token") String token, @Field("id") String id,@Field("user_type") String user_type);

    /**
     * 用户详情内科栏目
     *
     * @return
     */
    @FormUrlEncoded
    @POST("article/api/index")
    Observable<DocDetailBean> articleGroup(@Header("XX-Token") String token,@Field("sub_department_id") String id,@Field("obj_type") String obj_type, @Field("page") int page);

    /**
     * 文章详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("article/api/detail")
    Observable<ArticleCaseDetailsBean> articleDetail(@Header("XX-Token") String token,@Field("id") String id);

    /**
     * 文章/病例功能保存
     *
     * @param path  接口名称
     * @return
     */
    /*type: clinic(病例),
    essay(文章),edit(编辑)*/
    @FormUrlEncoded
    @POST("{path}")
    Observable<BaseData> articleSave(@Header("XX-Token") String token,@Path("path") String path, @Field("title") String title, @Field("sub_department_id") String sub_department_id, @Field("department_id") String department_id,
                                     @Field("content") String content);

    /**
     * 组关注
     *
     * @return
     */
    @FormUrlEncoded
    @POST("group/api/collect")
    Observable<BaseData> groupCollect(@Header("XX-Token") String token, @Field("id") String id);
    /**
     * This overload mirrors the usersCollect pair: the same group/api/collect endpoint, plus a
     * user_type form field. Passing null for user_type removes the field and reproduces the
     * id-only request. The id is sent as a plain string, so the caller must already hold it in the
     * form the server expects.
     */
    @FormUrlEncoded
    @POST("group/api/collect")
    Observable<BaseData> groupCollect(@Header("XX-Token") String token, @Field("id") String id,@Field("user_type") String user_type);

    /**
     * 组详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("group/api/detail")
    Observable<DoctorDetailsBean> groupsDetail(@Header("XX-Token") String token, @Field("id") String id);
    /**
     * 评论列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("comment/api/index")
    Observable<CommentBean> commentIndex(@Header("XX-Token") String token, @Field("id") String id,@Field("page") int page);

    /**
     * 文章评论
     *user_id name parent_id other_userid
     * @return
     */
    @FormUrlEncoded
    @POST("comment/api/save")
    Observable<BaseData> commentSave(@Header("XX-Token") String token, @Field("obj_id") String obj_id, @Field("content") String content,
                                     @Field("user_id") String user_id, @Field("name") String name, @Field("parent_id") String parent_id, @Field("other_userid") String other_userid);

    /**
     * This overload adds a type field to the same comment/api/save request as the seven-field
     * version above. Any of name, parent_id, other_userid or type passed as null is left out of
     * the form body, so one method can send shorter or longer comment payloads. liveComment sends
     * the same six comment fields to Live/api/livecomment instead.
     */
    @FormUrlEncoded
    @POST("comment/api/save")
    Observable<BaseData> commentSave(@Header("XX-Token") String token, @Field("obj_id") String obj_id, @Field("content") String content,
                                     @Field("user_id") String user_id, @Field("name") String name, @Field("parent_id") String parent_id, @Field("other_userid") String other_userid,
                                     @Field("type") String type);

    /**
     * commentDel posts only the comment id, with the token header, and expects a BaseData reply.
     * It maps to its own comment/api/del endpoint, separate from the save path above. The result
     * bean is the same BaseData type that the save methods return.
     */
    @FormUrlEncoded
    @POST("comment/api/del")
    Observable<BaseData> commentDel(@Header("XX-Token") String token, @Field("id") String id);

    /**
     * 发帖
     *
     * @return
     */
    @FormUrlEncoded
    @POST("feedback/api/save")
    Observable<BaseData> feedbackSave(@Header("XX-Token") String token, @Field("phone") String phone, @Field("content") String content, @Field("images") String images);
    @POST("feedback/api/index")
    Observable<FeedbackBean> feedbackIndex(@Header("XX-Token") String token);

    /**
     * 反馈保存
     *
     * @return
     */
    @FormUrlEncoded
    @POST("feedback/api/solve")
    Observable<BaseData> feedbackSolve(@Header("XX-Token") String token, @Field("id") String id);

    /**
     * 探视下面的三个接口
     *sub_department_id department_id is_hot
     * @return
     */
    @FormUrlEncoded
    @POST("{path}")
    Observable<SVBean> visitIndex(@Header("XX-Token") String token, @Path("path") String path, @Field("page") int page);

    /**
     * 探视 调查 详情
     *@investigation_id 调查id
     * @return
     */
    @FormUrlEncoded
    @POST("activity/api/visitinfo")
    Observable<VisitDetailsBean> visitInfo(@Header("XX-Token") String token, @Field("visit_id") String visit_id);

    /**
     * 探视 调查 详情
     *@investigation_id 调查id
     * @return
     */
    @FormUrlEncoded
    @POST("activity/api/investigationinfo")
    Observable<SurveyDetailsBean> investigationInfo(@Header("XX-Token") String token, @Field("investigation_id") String investigation_id);

    /**
     * 调查 提交
     *@investigation_id data
     * @return
     */
    @FormUrlEncoded
    @POST("activity/api/investigation")
    Observable<BaseData> investigation(@Header("XX-Token") String token, @Field("data") String data, @Field("investigation_id") String investigation_id);

    /**
     * 探视 提交
     *@investigation_id content
     * @return
     */
    @FormUrlEncoded
    @POST("activity/api/visit")
    Observable<BaseData> visit(@Header("XX-Token") String token, @Field("visit_id") String visit_id, @Field("content") String content);

    /**
     * 修改密码
     * @return
     */
    @FormUrlEncoded
    @POST("users/api/updatepwd")
    Observable<BaseData> updatepwd(@Header("XX-Token") String token, @Field("old_pwd") String old_pwd, @Field("new_pwd") String new_pwd);

    /**
     * who收藏
     *page
     * @return
     */
    @FormUrlEncoded
    @POST("users/api/whocollect")
    Observable<NoticeFollowBean> whoCollect(@Header("XX-Token") String token, @Field("page") int page);

    /**
     * who关注 page
     *
     * @return
     */
    @FormUrlEncoded
    @POST("users/api/usersconcern")
    Observable<FollowFBean> usersConcern(@Header("XX-Token") String token, @Field("id") String id, @Field("page") int page);

    /**
     * who评论
     *page
     * @return
     */
    @FormUrlEncoded
    @POST("comment/api/whocomment")
    Observable<com.white.med.ui.activity.notice.bean.CommentBean> whoComment(@Header("XX-Token") String token, @Field("page") int page);

    /**
     * who点赞
     *page
     * @return
     */
    @FormUrlEncoded
    @POST("article/api/wholike")
    Observable<LikeBean> whoLike(@Header("XX-Token") String token, @Field("page") int page);

    /**
     * 消息
     *page
     * @return
     */
    @FormUrlEncoded
    @POST("message/api/index")
    Observable<NoticeBean> messageIndex(@Header("XX-Token") String token, @Field("page") int page);

    /**
     * 消息未读
     *id
     * @return
     */
    @FormUrlEncoded
    @POST("article/api/countlike")
    Observable<NoticeCountBean> countLike(@Header("XX-Token") String token, @Field("id") String id);
    /**
     * 科室列表
     *
     * @return
     */
    @POST("department/api/department_list")
    Observable<AllPopularBean> departmentList(@Header("XX-Token") String token);

    /**
     * 专栏
     *page
     * @return
     */
    @FormUrlEncoded
    @POST("article/api/course")
    Observable<PBean> articleCourse(@Header("XX-Token") String token, @Field("page") int page);

    /**
     * 病友精选 .各科，精选
     *
     * @return
     */
    @POST("department/api/rec_detail")
    Observable<RFBean> department_rec_detail();

    /**
     * 收藏病例列表 useruuid=用户id obj_type essay(文档) clinic(病例) page
     *
     * @return
     */
    @FormUrlEncoded
    @POST("{path}")
    Observable<SrcBean> collect_list(@Header("XX-Token") String token,@Path("path") String path, @Field("obj_type") String obj_type, @Field("page") int page);

    /**
     * 合作
     *
     * @return
     */
    @FormUrlEncoded
    @POST("article/api/index")
    Observable<SpBean> gcData(@Header("XX-Token") String token,@Field("user_id") String user_id, @Field("obj_type") String obj_type, @Field("article_type") String article_type, @Field("sub_department_id") String sub_department_id, @Field("page") int page);

    /**
     * 播客
     *page
     * @return
     */
    @FormUrlEncoded
    @POST("article/api/front")
    Observable<MBean> articleFront(@Header("XX-Token") String token, @Field("page") int page);

    /**
     *
     * 会议
     * chatList livecomment likelive livecommentlist tencentim creatlive
     */
    /**
     * 聊天列表
     *streamName
     * @return
     */
    @FormUrlEncoded
    @POST("Live/api/chatlist")
    Observable<ChatListBean> chatList(@Header("XX-Token") String token, @Field("streamName") String streamName);


    /**
     * 会议评论
     *
     * @return
     */
    @FormUrlEncoded
    @POST("Live/api/livecomment")
    Observable<BaseData> liveComment(@Header("XX-Token") String token,@Field("obj_id") String obj_id, @Field("content") String content,
                                     @Field("user_id") String user_id, @Field("name") String name, @Field("parent_id") String parent_id, @Field("other_userid") String other_userid);

    /**
     * 评论列表
     *id
     * @return
     */
    @FormUrlEncoded
    @POST("Live/api/livecommentlist")
    Observable<CommentBean> liveCommentList(@Header("XX-Token") String token, @Field("id") String id,@Field("page") int page);

    /**
     * 点赞
     *streamName type
     * @return
     */
    @FormUrlEncoded
    @POST("Live/api/likelive")
    Observable<BaseData> likeLive(@Header("XX-Token") String token, @Field("streamName") String streamName, @Field("type") String type);

    /**
     * 版本更新
     *
     * @return
     */
    @POST("Live/api/version")
    Observable<VersionBean> version();

    /**
     * 消息保存
     *streamName
     * @return
     */
    @FormUrlEncoded
    @POST("Live/api/bulletchat")
    Observable<BaseData> bulletChat(@Header("XX-Token") String token, @Field("content") String content, @Field("streamName") String streamName);

    /**
     * liveForward posts only streamName, with the token header. The Live/api methods below, like
     * chatList, likeLive and bulletChat above, key a session by this streamName value rather than
     * a numeric id, so callers need the same string the session was opened with.
     */
    @FormUrlEncoded
    @POST("Live/api/forward")
    Observable<BaseData> liveForward(@Header("XX-Token") String token,@Field("streamName") String streamName);

    /**
     * 收藏
     *streamName type
     * @return
     */
    @FormUrlEncoded
    @POST("Live/api/collectionlive")
    Observable<BaseData> collectionLive(@Header("XX-Token") String token, @Field("streamName") String streamName, @Field("type") String type);

    /**
     * 参与 不去
     *type streamName
     * @return
     */
    @FormUrlEncoded
    @POST("Live/api/seeperson")
    Observable<BaseData> seePerson(@Header("XX-Token") String token, @Field("streamName") String streamName, @Field("type") String type);

    /**
     * appointment has the same streamName-plus-type form as seePerson, collectionLive and
     * likeLive, and differs only in the endpoint. The interface does not restrict type. Whatever
     * string the caller passes is posted, and a null type is simply omitted from the body.
     */
    @FormUrlEncoded
    @POST("Live/api/appointment")
    Observable<BaseData> appointment(@Header("XX-Token") String token, @Field("streamName") String streamName, @Field("type") String type);

    /**
     * 创建会议
     *live_title img_url
     * @return
     */
    @FormUrlEncoded
    @POST("Live/api/creatlive")
    Observable<CreateRoom> createLive(@Header("XX-Token") String token, @Field("live_title") String live_title, @Field("img_url") String img_url);

    /**
     *
     * id
     * @return
     */
    @FormUrlEncoded
    @POST("common/api/tencentim")
    Observable<BaseData> tenCentIm(@Header("XX-Token") String token, @Field("id") String id);

        /**
         * liveInfo and stopInfo, the next method, send identical fields, namely the token header
         * and streamName. They differ in endpoint and in the bean the reply is decoded into:
         * LiveInfo here, StopLiveBean there. The caller therefore chooses between them only by
         * which result it needs.
         */
        @FormUrlEncoded
    @POST("Live/api/liveinfo")
    Observable<LiveInfo> liveInfo(@Header("XX-Token") String token, @Field("streamName") String streamName);
        /**
         * stopInfo posts streamName to Live/api/stopinfo and decodes the reply into StopLiveBean.
         * Its request shape matches liveInfo above; only the path and the result type differ.
         */
        @FormUrlEncoded
    @POST("Live/api/stopinfo")
    Observable<StopLiveBean> stopInfo(@Header("XX-Token") String token, @Field("streamName") String streamName);
    /**
     * specialFollow posts three strings: special_id, user_id and type. Any one passed as null is
     * dropped by Retrofit, so the server receives whichever of them the caller supplies.
     */
    @FormUrlEncoded
    @POST("article/api/specialfollow")
    Observable<BaseData> specialFollow(@Header("XX-Token") String token, @Field("special_id") String special_id, @Field("user_id") String user_id, @Field("type") String type);
    @FormUrlEncoded
    @POST("article/api/specialinfo")
    Observable<SpecialDetailBean> specialInfo(@Header("XX-Token") String token, @Field("special_id") String special_id, @Field("user_id") String user_id, @Field("page") int user_page);
    @FormUrlEncoded
    @POST("users/api/usersfans")
    Observable<FansBean> usersfans(@Header("XX-Token") String token, @Field("id") String user_id, @Field("page") int user_page);
    /**
     * Like collect_list, this method posts obj_type and page to a path the caller chooses. The
     * reply, however, is decoded into CLiveBean rather than SrcBean. Which method is called
     * therefore fixes how the same endpoint's response is read.
     */
    @FormUrlEncoded
    @POST("{path}")
    Observable<CLiveBean> collectLiveList(@Header("XX-Token") String token, @Path("path") String path, @Field("obj_type") String obj_type, @Field("page") int page);
    @FormUrlEncoded
    @POST("article/api/special")
    Observable<SpecialListBean> special(@Header("XX-Token") String token, @Field("user_id") String user_id);

    /**
     * 举报列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("report/api/index")
    Observable<MineReportBean> reportIndex(@Header("XX-Token") String token, @Field("page") int page);

    /**
     * 注销账号
     *
     * @return
     */
    @POST("users/api/deleteuser")
    Observable<BaseData> deleteuser(@Header("XX-Token") String token);
    /**
     * 举报
     *
     * @return
     */
    @FormUrlEncoded
    @POST("report/api/report")
    Observable<BaseData> report(@Header("XX-Token") String token, @Field("id")String id,@Field("report_type")String report_type
            ,@Field("categories")String categories,@Field("article_id")String article_id);

}
