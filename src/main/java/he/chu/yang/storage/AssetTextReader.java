/*
 * Reads an asset file through the application's asset manager into one string, decoding it with
 * the platform default charset.
 */
package he.chu.yang.storage;

import he.chu.yang.App;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * 读取Assets里的文本文件
 **/
public class AssetTextReader {
    public static String readAssetText(String fileName) {
        StringBuffer buffer = new StringBuffer();
        try (InputStreamReader inputReader = new InputStreamReader(App.getInstance().getAssets().open(fileName))) {
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            // readLine strips line endings and none are added back, so lines "a" and "b" become
            // "ab". On any error, the text read so far is returned, or an empty string.
            while ((line = bufReader.readLine()) != null) {
                buffer.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }
}
