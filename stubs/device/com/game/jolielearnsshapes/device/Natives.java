// Stand-in for libGDX 0.9.9's native library, which ships for x86 desktops only: pure-Java
// Robolectric shadows of just the native methods the game calls, listed in robolectric.properties.
package com.game.jolielearnsshapes.device;

import java.io.ByteArrayInputStream;
import java.awt.image.BufferedImage;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.GdxNativesLoader;

public class Natives {

	/** Loads no library: every native method the game needs is shadowed here. */
	@Implements(value = GdxNativesLoader.class, isInAndroidSdk = false)
	public static class Loader {
		@Implementation
		public static void load() {
		}
	}

	/** The 4x4 matrices are column-major: element (row, col) is at col * 4 + row. */
	@Implements(value = Matrix4.class, isInAndroidSdk = false)
	public static class Matrix {
		@Implementation
		public static void mul(float[] mata, float[] matb) {
			float[] r = new float[16];
			for (int col = 0; col < 4; col++)
				for (int row = 0; row < 4; row++)
					for (int k = 0; k < 4; k++)
						r[col * 4 + row] += mata[k * 4 + row] * matb[col * 4 + k];
			System.arraycopy(r, 0, mata, 0, 16);
		}

		/** Gauss-Jordan elimination with partial pivoting; leaves values alone when singular. */
		@Implementation
		public static boolean inv(float[] values) {
			double[][] a = new double[4][8];
			for (int row = 0; row < 4; row++) {
				for (int col = 0; col < 4; col++)
					a[row][col] = values[col * 4 + row];
				a[row][4 + row] = 1;
			}
			for (int c = 0; c < 4; c++) {
				int p = c;
				for (int r = c + 1; r < 4; r++)
					if (Math.abs(a[r][c]) > Math.abs(a[p][c])) p = r;
				if (a[p][c] == 0) return false;
				double[] t = a[c]; a[c] = a[p]; a[p] = t;
				double d = a[c][c];
				for (int j = 0; j < 8; j++) a[c][j] /= d;
				for (int r = 0; r < 4; r++) {
					if (r == c) continue;
					double f = a[r][c];
					for (int j = 0; j < 8; j++) a[r][j] -= f * a[c][j];
				}
			}
			for (int row = 0; row < 4; row++)
				for (int col = 0; col < 4; col++)
					values[col * 4 + row] = (float) a[row][4 + col];
			return true;
		}

		/** Multiplies each (x, y, z, 1) by mat and divides by w. */
		@Implementation
		public static void prj(float[] mat, float[] vecs, int offset, int numVecs, int stride) {
			for (int i = 0, v = offset; i < numVecs; i++, v += stride) {
				float x = vecs[v], y = vecs[v + 1], z = vecs[v + 2];
				float w = 1 / (x * mat[3] + y * mat[7] + z * mat[11] + mat[15]);
				vecs[v] = (x * mat[0] + y * mat[4] + z * mat[8] + mat[12]) * w;
				vecs[v + 1] = (x * mat[1] + y * mat[5] + z * mat[9] + mat[13]) * w;
				vecs[v + 2] = (x * mat[2] + y * mat[6] + z * mat[10] + mat[14]) * w;
			}
		}
	}

	/** Direct buffers stand in for native memory; offsets into dst are in bytes from its start. */
	@Implements(value = BufferUtils.class, isInAndroidSdk = false)
	public static class Buffers {
		@Implementation
		protected static ByteBuffer newDisposableByteBuffer(int numBytes) {
			return ByteBuffer.allocateDirect(numBytes).order(ByteOrder.nativeOrder());
		}

		@Implementation
		protected static void freeMemory(ByteBuffer buffer) {
		}

		@Implementation
		protected static void copyJni(float[] src, Buffer dst, int numFloats, int offset) {
			put(src, offset, dst, 0, numFloats);
		}

		@Implementation
		protected static void copyJni(float[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
			put(src, srcOffset / 4, dst, dstOffset, numBytes / 4);
		}

		/** Writes past the buffer's limit, as the native copy does, up to its capacity. */
		private static void put(float[] src, int from, Buffer dst, int dstByte, int count) {
			if (dst instanceof FloatBuffer) {
				FloatBuffer floats = (FloatBuffer) ((FloatBuffer) dst).duplicate().clear();
				for (int i = 0; i < count; i++)
					floats.put(dstByte / 4 + i, src[from + i]);
			} else {
				ByteBuffer bytes = ((ByteBuffer) dst).duplicate().order(ByteOrder.nativeOrder());
				bytes.clear();
				for (int i = 0; i < count; i++)
					bytes.putFloat(dstByte + i * 4, src[from + i]);
			}
		}
	}

	/** Decodes images with ImageIO into RGBA8888 pixels. */
	@Implements(value = Gdx2DPixmap.class, isInAndroidSdk = false)
	public static class Pixmap {
		private static long handles;

		@Implementation
		protected static ByteBuffer load(long[] nativeData, byte[] buffer, int offset, int len, int requestedFormat)
				throws java.io.IOException {
			// requestedFormat is ignored: every image comes back RGBA8888, where libGDX keeps the
			// file's format unless one is requested.
			BufferedImage image = ImageIO.read(new ByteArrayInputStream(buffer, offset, len));
			if (image == null) return null;
			int w = image.getWidth(), h = image.getHeight();
			ByteBuffer pixels = ByteBuffer.allocateDirect(w * h * 4);
			for (int y = 0; y < h; y++)
				for (int x = 0; x < w; x++) {
					int argb = image.getRGB(x, y);
					pixels.putInt((argb << 8) | (argb >>> 24));
				}
			pixels.flip();
			nativeData[0] = ++handles;
			nativeData[1] = w;
			nativeData[2] = h;
			nativeData[3] = Gdx2DPixmap.GDX2D_FORMAT_RGBA8888;
			return pixels;
		}

		@Implementation
		protected static void free(long pixmap) {
		}

		@Implementation
		protected static void setBlend(int blend) {
		}

		@Implementation
		protected static void setScale(int scale) {
		}
	}
}
