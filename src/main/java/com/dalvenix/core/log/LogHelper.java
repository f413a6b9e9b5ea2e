/*
 * Gathers log files into one zip for export. getLog flushes LogProxy, then collects the fixed-name
 * logs in the log directory and the files named with "agora" in the other log directory. It also
 * adds today's xlog files when asked and any .dmp files. compressFile then writes everything into
 * logsZip.zip in the log directory. Failures are logged and give null rather than an exception.
 */
package com.dalvenix.core.log;

import com.dalvenix.core.util.FP;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LogHelper {

	private static final String LOG_ZIP_FILE_NAME = "logsZip.zip";
	private static final String AGORA_RTC = "agora-rtc.log";

	// 压缩指定文件为一个文件
	private File compressFile(List<File> files) {
		// An empty list returns null and leaves any old zip in place; otherwise the old zip is
		// deleted, so the result holds only this run's files.
		if (files.size() <= 0) {
			return null;
		}
		byte[] buffer = new byte[1024];
		try {
			String zipPath = getDir() + File.separator + LOG_ZIP_FILE_NAME;
			L.verbose("feedback", "zipPath = " + zipPath);
			File zipPathFile = new File(getDir());
			if (!zipPathFile.exists()) {
				zipPathFile.mkdirs();
			}
			File zipFile = new File(zipPath);
			if (zipFile.exists()) {
				zipFile.delete();
			}
			zipFile.createNewFile();

			try (FileOutputStream fos = new FileOutputStream(zipPath);
				 ZipOutputStream zos = new ZipOutputStream(fos)) {
				// Entries are named by file name only, so two files with the same name make
				// putNextEntry throw, which ends in a null result. Null or missing files are
				// skipped.
				for (File file : files) {
					if (file == null || !file.exists()) {
						continue;
					}
					// 为被压缩的文件定义一个 ZipEntry 对象，并将 entry 放置到 zip 文件中
					zos.putNextEntry(new ZipEntry(file.getName()));
					try (FileInputStream fis = new FileInputStream(file)) {

						int len;
						while ((len = fis.read(buffer)) > 0) {
							zos.write(buffer, 0, len);
						}

					}
				}
				zos.closeEntry();
				zos.close();
				return zipFile;
			}
		} catch (Exception e) {
			L.error("feedback", "compress logs file error = " + e.getMessage());
			return null;
		}
	}

	private String getDir() {
		return L.getAbsLogPath();
	}

	private static String[] getLogFileName() {
		// Resolved through LogProxy at call time, so the names follow the active backend;
		// agora-rtc.log is also looked for in the log directory.
		return new String[] {
		    LogProxy.getLastDayFullLogName(),
		    LogProxy.getLastDayUELogName(),
			LogProxy.getFullUELogName(),
			LogProxy.getFullLogName(),
			AGORA_RTC
		};
	}

	private String getOtherLogDir() {
		return L.getOtherLogPath();
	}

	public File getLog() {
		return getLog(false);
	}

	public File getLog(boolean filterByToday) {
		try {
			// Flushing first lets buffered lines reach the files before they are zipped.
			LogProxy.flushToDisk();
			String dirPath = getDir();

			L.debug("LogHelper", "dir: %s", dirPath);

			List<File> files = new ArrayList<>();
			String logDir = null;
			for (String logFileName : getLogFileName()) {
				if (!FP.empty(logDir = dirPath + File.separator + logFileName)) {
					File logF = new File(logDir);
					if (logF.exists()) {
						files.add(logF);
					}
				}
			}

			// 查看agora日志
			File otherDir = new File(getOtherLogDir());
			if (otherDir.exists()) {
				File[] otherFiles = otherDir.listFiles();
				if (otherFiles != null) {
					for (File otherFile : otherFiles) {
						if (otherFile.isFile() && otherFile.getName().contains("agora")) {
							files.add(otherFile);
						}
					}
				}
			}

			Pattern pattern = null;
			if (filterByToday) {
				// Example: on 7 March the pattern is logs_0307.*(\.xlog)$, which matches the whole
				// name logs_0307_1.xlog but not logs_0306.xlog.
				pattern = Pattern.compile(String.format("logs_%s.*(\\.xlog)$",
						new SimpleDateFormat("MMdd").format(new Date())));
			}

			// today's xlog files (when filtering) and dump files
			File targetDir = new File(dirPath);
			File[] logFiles = targetDir.listFiles();
			if (logFiles != null) {
				for (File logFile : logFiles) {
					if (pattern != null && pattern.matcher(logFile.getName()).matches()) {
						files.add(logFile);
					}

					// Dump files are added whether or not filterByToday is set.
					if (logFile.isFile() && logFile.getName().contains(".dmp")) {
						files.add(logFile);
					}
				}
			}
			return compressFile(files);
		} catch (Exception e) {

			L.error("feedback", "compress logs file error = " + e);

			return null;
		}
	}
}
