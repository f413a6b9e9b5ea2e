// Stand-in for the mini-game SDK's PkgDownloadStatus: stages of a package download.
package tech.sud.mgp.core;

public enum PkgDownloadStatus {
    PKG_DOWNLOAD_WAITING, PKG_DOWNLOAD_STARTED, PKG_DOWNLOAD_DOWNLOADING, PKG_DOWNLOAD_PAUSE, PKG_DOWNLOAD_COMPLETED
}
