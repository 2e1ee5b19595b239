/*
 * Hosts the game engine in an Android activity. onCreate builds the engine and registers the
 * vibrate, pay, file-write and level callbacks under the names the game calls. It then starts the
 * engine and passes it the root directory, game id and loader and update URLs as options. Next it
 * initializes the engine with this activity, shows its view and initializes the pay SDK. Pause and
 * resume are forwarded to both the analytics agent and the engine. The back key and destruction
 * both save game data through WriteFile.
 */
package org.egret.java.ilianmeng_zyap1016_11322_100;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dataeye.DCAgent;

import java.io.File;
import java.util.HashMap;

import org.egret.egretframeworknative.engine.EgretGameEngine;
import org.egret.java.externalInterface.ExternalInterface;
import org.egret.java.utility.LevelDataCallBack;
import org.egret.java.utility.PayCallBack;
import org.egret.java.utility.VibrateCallBack;
import org.egret.java.utility.WriteFile;

public class ilianmeng_zyap1016_11322_100 extends Activity {
	private final static String EGRET_PUBLISH_ZIP = "game_code_0123456789.zip";
	
	private  EgretGameEngine gameEngine;
	private String egretRoot;
	private String gameId;
	private String loaderUrl;
	private String updateUrl;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		egretRoot = new File(this.getFilesDir(), "egret").getAbsolutePath();
		gameId = "local";
		// Mode 2 leaves both URLs empty, so the engine gets empty loader and update options.
		setLoaderUrl(2);
		
		// 启动白鹭游戏引擎
		gameEngine = new EgretGameEngine();
		ExternalInterface.getInstance().setGameEngine(gameEngine);

		//添加扩展库
		VibrateCallBack callback = new VibrateCallBack();
		callback.SetActivity(this);
		gameEngine.addCallBack("VibrateCallBack", callback);
		
		// PayCallBack is a shared instance, and initSDK later passes the activity stored here, so
		// SetActivity has to run before init().
		PayCallBack _payCallBack = PayCallBack.getInstance();
		_payCallBack.SetActivity(this);
		gameEngine.addCallBack("PayCallBack",_payCallBack);

		gameEngine.addCallBack("WriteFile",WriteFile.getInstance());

		gameEngine.addCallBack("LevelDataCallBack", new LevelDataCallBack());

		gameEngine.run();
		// 传参
		HashMap<String, String> options = new HashMap<String, String>();
		options.put("egret.runtime.egretRoot", egretRoot);
		options.put("egret.runtime.gameId", gameId);
		options.put("egret.runtime.loaderUrl", loaderUrl);
		options.put("egret.runtime.updateUrl", updateUrl);
		// Option keys must match these strings exactly; values are read from the fields filled by
		// setLoaderUrl earlier in onCreate.
		gameEngine.game_engine_set_options(options);
		// 初始化
		gameEngine.game_engine_init(this);
		View gameEngineView = gameEngine.game_engine_get_view();
		setContentView(gameEngineView);
		init();
		DCAgent.setReportMode(1);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * 获取游戏资源路径
	 * @param mode 1 为 远程地址 2 为 不指定 其它为 apk内嵌zip包
	 */
	private void setLoaderUrl(int mode) {
		switch (mode){
		// Case 0 yields the same values as the default branch: the zip name bundled in the apk
		// with no update URL.
		case 0:
			// apk内嵌zip包
			loaderUrl = EGRET_PUBLISH_ZIP;
			updateUrl = "";			
			break;
		case 1:
			loaderUrl = "http://www.example.com/" + EGRET_PUBLISH_ZIP;

			//游戏资源包zip放置远端
			updateUrl = "http://www.example.com/";
			break;
		case 2:
			loaderUrl = "";
			updateUrl = "";
				break;
		default:
			 loaderUrl = EGRET_PUBLISH_ZIP;
			 updateUrl = "";
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		DCAgent.onPause(this);
		gameEngine.game_engine_onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		DCAgent.onResume(this);
		gameEngine.game_engine_onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		switch (keyCode) {
			// Returning true consumes the key, so the super handler, and with it onBackPressed, is
			// not reached; data is saved before the engine stops and the activity finishes.
			case KeyEvent.KEYCODE_BACK:
				//保存游戏数据
				WriteFile.getInstance().writeFile();
				//停止游戏引擎
				gameEngine.game_engine_onStop();
				finish();
				return true;
		}
		return super.onKeyDown(keyCode,event);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		DCAgent.onKillProcessOrExit();
		// Data is written again here, so after a back-key exit writeFile runs twice.
		WriteFile.getInstance().writeFile();
	}

	private void init(){
		//SDK调用前需要初始化SDK
		PayCallBack.getInstance().initSDK();
	}
}
