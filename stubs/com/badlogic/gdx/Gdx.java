// Stand-in for the libGDX engine: another name of Gdx (x2.Gdx holds the fields).
package com.badlogic.gdx;

public class Gdx extends x2.Gdx {
}
