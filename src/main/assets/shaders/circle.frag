#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
// The drained share of the arc, 0 to 1: the arc fades as its time runs out.
uniform float u_threshold;
void main() {
  vec4 c = v_color * texture2D(u_texture, v_texCoords);
  gl_FragColor = vec4(c.rgb, c.a * (1.0 - 0.5 * u_threshold));
}
