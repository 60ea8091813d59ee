/*
 * Shows the main layout and three click handlers that give fixed feedback: two open a one-button
 * AlertDialog with a set title and message, and one shows a long Toast.
 */
package com.talrito;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

public class MainActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate and setContentView, so the broadcast is sent before any
		// layout exists.
		TrainerBroadcast.broadcastRun(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	}
    /**
     * A public method with a single View parameter fits the android:onClick binding from layout
     * XML, so it keeps that signature if bound there.
     */
    public void 更新日志(View v){
    	new AlertDialog.Builder(this)
    	.setTitle("告知")
    	.setMessage("请在压缩包中下载\"更新日志.zip\"解压并使用浏览器打开!")
    	.setPositiveButton("OK", null)
    	.show();}
    public void 特别鸣谢(View v){
    	new AlertDialog.Builder(this)
    	.setTitle("特别鸣谢")
    	.setMessage("目前没有")
    	.setPositiveButton("OK", null)
    	.show();}
    public void 莫挨老子(View v){
    	Toast.makeText(this, "莫挨老子",Toast.LENGTH_LONG).show();}
}
