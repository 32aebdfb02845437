package com.melnonor;

final class OpMain$5 implements Runnable {
	public void run() {
	}
}
