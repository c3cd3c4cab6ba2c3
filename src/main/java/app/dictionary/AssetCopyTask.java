/*
 * Runnable that copies four bundled text assets (english.txt, hindi.txt, spanish.txt and
 * arabic.txt) into target files, using the owner's context to reach the assets.
 */
package app.dictionary;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import keyboard.ConnectivityTask;

import util.ResultKt;

public final class AssetCopyTask implements Runnable {
    public final File spanishFile;
    public final ConnectivityTask owner;
    public final File hindiFile;
    public final File englishFile;
    public final File arabicFile;

    /**
     * The four files map in argument order to the English, Hindi, Spanish and Arabic targets.
     */
    public AssetCopyTask(final ConnectivityTask owner, final File file7, final File file8, final File file9, final File file10) {
        this.owner = owner;
        englishFile = file7;
        hindiFile = file8;
        spanishFile = file9;
        arabicFile = file10;
    }

    @Override
    public void run() {
        ConnectivityTask owner = this.owner;
        // Every field is null-checked before any copy starts, so a null target stops the task with
        // nothing written.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        File englishFile = this.englishFile;
        Intrinsics.checkNotNullParameter(englishFile, "$file7");
        File hindiFile = this.hindiFile;
        Intrinsics.checkNotNullParameter(hindiFile, "$file8");
        File spanishFile = this.spanishFile;
        Intrinsics.checkNotNullParameter(spanishFile, "$file9");
        File arabicFile = this.arabicFile;
        Intrinsics.checkNotNullParameter(arabicFile, "$file10");
        // The copies run one after another; if a call throws, the later files are not copied.
        ResultKt.copyAssetToFile(owner.context, "english.txt", englishFile);
        ResultKt.copyAssetToFile(owner.context, "hindi.txt", hindiFile);
        ResultKt.copyAssetToFile(owner.context, "spanish.txt", spanishFile);
        ResultKt.copyAssetToFile(owner.context, "arabic.txt", arabicFile);
    }
}
