// Stand-in for top.zibin.luban (Luban image compression), not served by any registry: only the members this project calls.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
