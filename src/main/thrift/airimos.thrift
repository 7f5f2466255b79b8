/*
 * Thrift types and services of the airimos video-platform client (com.lanvitia.airimos).
 * Fields and arguments are those the client code reads and sends; NodeInfo is hand-kept in
 * protocol/NodeInfo.java and used by no service, so it is not declared here.
 * Wire: TBinaryProtocol over a plain TSocket, one call per connection.
 */
namespace java com.lanvitia.airimos.protocol

exception AirException {
    1: i64 errorCode,
    2: string errorMessage
}

struct SessionInfo {
    1: string session,
    2: i32 servicePort,
    3: i32 mediaPort
}

struct QueryPageInfo {
    1: i32 offset,
    2: i32 limit,
    3: bool isSub
}

struct CameraInfo {
    1: string cameraCode,
    2: string cameraName,
    3: i32 resType,
    4: i32 cameraType,
    5: bool isBeShare,
    6: bool isOnline
}

struct VideoRecordInfo {
    1: string filename,
    2: string beginDatetime,
    3: string endDatetime
}

struct PresetInfo {
    1: string presetValue,
    2: string presetDesc
}

struct PushMessageInfo {
    1: i32 type,
    2: string alarmEventCode,
    3: string alarmSrcCode,
    4: string alarmSrcName,
    5: string activeName,
    6: i32 alarmType,
    7: i32 alarmLevel,
    8: string alarmTime,
    9: string alarmDescription,
    10: string playCameraCode
}

struct VoiceInfo {
    1: string strSession,
    2: i32 dataPort
}

service imosLogin {
    SessionInfo login(1: string userName, 2: string password, 3: i64 loginType) throws (1: AirException ex)
}

service imos {
    void userKeepAlive(1: string session) throws (1: AirException ex),
    void logout(1: string session) throws (1: AirException ex),

    list<CameraInfo> queryCameras(1: string session, 2: string orgCode, 3: string matchString,
            4: QueryPageInfo pageInfo) throws (1: AirException ex),

    string startLiveWithTranscode(1: string session, 2: string cameraCode, 3: bool useSecondStream,
            4: i32 bitrate, 5: i32 framerate, 6: i32 resolution) throws (1: AirException ex),
    void stopLive(1: string session, 2: string playSession) throws (1: AirException ex),

    list<VideoRecordInfo> queryReplay(1: string session, 2: string cameraCode, 3: string beginTime,
            4: string endTime, 5: QueryPageInfo pageInfo) throws (1: AirException ex),
    string startReplayWithTranscode(1: string session, 2: string cameraCode, 3: VideoRecordInfo recordInfo,
            4: i32 bitrate, 5: i32 framerate, 6: i32 resolution) throws (1: AirException ex),
    void dragReplay(1: string session, 2: string playSession, 3: string exactTime) throws (1: AirException ex),
    void stopReplay(1: string session, 2: string playSession) throws (1: AirException ex),

    void ptzCommand(1: string session, 2: string cameraCode, 3: i32 cmd, 4: i32 speed1, 5: i32 speed2)
            throws (1: AirException ex),
    void lockPtz(1: string session, 2: string cameraCode) throws (1: AirException ex),
    void unLockPtz(1: string session, 2: string cameraCode) throws (1: AirException ex),

    list<PresetInfo> queryPresetList(1: string session, 2: string cameraCode, 3: QueryPageInfo pageInfo)
            throws (1: AirException ex),
    void setPreset(1: string session, 2: string cameraCode, 3: PresetInfo presetInfo) throws (1: AirException ex),
    void usePreset(1: string session, 2: string cameraCode, 3: i32 presetValue) throws (1: AirException ex),
    void delPreset(1: string session, 2: string cameraCode, 3: i32 presetValue) throws (1: AirException ex),

    list<PushMessageInfo> getPushMessages(1: string session, 2: i32 timeOut) throws (1: AirException ex),
    void sendImperativeEvent(1: string session, 2: string cameraCode, 3: i32 alarmType, 4: string alarmDesc)
            throws (1: AirException ex),

    VoiceInfo startVoiceToDevice(1: string session, 2: string deviceCode) throws (1: AirException ex),
    void stopVoiceToDevice(1: string session, 2: string talkSession) throws (1: AirException ex)
}
