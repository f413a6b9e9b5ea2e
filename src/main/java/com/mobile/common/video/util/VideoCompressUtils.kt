/*
 * Trims a video to a time window and re-encodes it with FFmpegKit in one suspending call. The
 * start offset and the clamped end become an ffmpeg start timestamp and a duration. These go into
 * an argument array that seeks before the input and encodes with libx264, which is run as one
 * quoted command string. The session's return code picks the result string: "success", "cancel",
 * or "error:" followed by the state, return code and failure trace.
 */
package com.mobile.common.video.util

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.dalvenix.core.log.L
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Holds no state; its only entry point sits in the companion object and is called without an
 * instance.
 */
class VideoCompressUtils {
    companion object {

        /**
         *
         * @param filePath 需要剪切的原始视频路径
         * @param outputPath  剪切过后视频的路径
         * @param mStartTime  需要剪切的视频开始时间
         * @param mEndTime  需要剪切的视频结束时间
         * @param mPhotoCount 视频总时长
         */
         suspend fun start(
             filePath: String, outputPath: String,
             mStartTime: Long, mEndTime: Long, mPhotoCount: Long
        ):String  {
            val endTime: Long
            var startTime = 0
            if (mStartTime > 0) { //如果传入开始时间则使用  没传则为开头
                startTime = mStartTime.toInt()
            }
            // The duration is the clamped end minus the start: with start 10, end 100 and total
            // 60, the end becomes 60 and the duration 50; with end 40 the duration is 30.
            endTime = if (mEndTime > mPhotoCount) { // 如果结束位置大于视频时长 则为结尾
                mPhotoCount - startTime
            } else {
                mEndTime - startTime
            }
            val timeS = startTime
            val timeE = endTime.toInt()
            var startStr:String
            // Start seconds become an h:m:s string with no zero padding: 45 gives "00:00:45", 125
            // gives "00:2:5" and 3725 gives "1:2:5".
            if (timeS < 60) {
                startStr = "00:00:$timeS"
            } else {
                val min = timeS / 60
                val sec = timeS % 60
                startStr = if (timeS < 3600) {
                    "00:$min:$sec"
                } else {
                    val hour = timeS / 3600
                    val rest = timeS % 3600
                    "$hour:${rest / 60}:${rest % 60}"
                }
            }
            // The duration is passed as a plain number of seconds, so a 90-second cut is passed
            // as "90".
            val endSec = timeE

            //视频编码参数 32 34 29 24  越小越清晰
            val cmd  = arrayOf(
                "-threads",
                "1",
                "-ss",
                startStr,
                "-t",
                "$endSec",
                "-i",
                filePath,
                "-c:v",
                "libx264",
                "-crf",
                "29",
                "-preset",
                "superfast",
                outputPath
            )
            L.info("压缩视频中", "开始时间:${startStr}多少秒:$endSec")

            // FFmpegKit.execute runs synchronously, so the continuation is resumed once inside
            // this block and the calling thread is held for the whole encode.
            return suspendCoroutine { continuation ->
                // 执行 FFmpeg 命令
                val session = FFmpegKit.execute(cmd.joinToString(" ") { "\"$it\"" })

                // 获取执行结果
                if (ReturnCode.isSuccess(session.returnCode)) {
                    L.info("压缩视频中", "完成")
                    continuation.resume("success")
                } else if (ReturnCode.isCancel(session.returnCode)) {
                    L.info("压缩视频中", "取消")
                    continuation.resume("cancel")
                } else {
                    // FAILURE
                    L.info("压缩视频中", "失败:"+String.format(
                        "Command failed with state %s and rc %s.%s",
                        session.state,
                        session.returnCode,
                        session.failStackTrace
                    ))
                    continuation.resume("error:"+String.format(
                        "Command failed with state %s and returnCode %s.%s",
                        session.state,
                        session.returnCode,
                        session.failStackTrace
                    ))
                }
            }
        }



    }


}
