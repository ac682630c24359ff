/*
 * Sends HTTP requests over HttpURLConnection, maps a numeric method code to a verb and body write,
 * and flattens response headers into name-value pairs. The mode given at construction also picks
 * which flag value isNotingFlagEnabled reads and how now() builds the time. Companion helpers open
 * the app's base and split APKs as zip files to find native libraries under lib/<abi>/.
 * executeRequest sets headers, then the method and body, and only then reads the response code, so
 * header and body writes must come first.
 */
package app.net.http

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import com.google.android.gms.internal.measurement.A3_2
import com.google.android.gms.internal.measurement.C3
import com.google.android.gms.internal.measurement.I1_2
import com.google.android.gms.internal.measurement.M3_2
import com.google.android.gms.internal.measurement.O3_2
import com.google.android.gms.internal.measurement.R3_2
import com.google.android.gms.internal.measurement.S3
import com.google.android.gms.internal.measurement.T3_2
import com.google.android.gms.internal.measurement.U3_2
import com.google.android.gms.internal.measurement.W2_2
import com.google.android.gms.internal.measurement.Y2_2
import com.google.android.gms.internal.measurement.b3_2
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.e4_2
import com.google.android.gms.internal.measurement.f4_2
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.i3_2
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.o3_2
import com.google.android.gms.internal.measurement.p4_2
import com.google.android.gms.internal.measurement.q3_2
import com.google.android.gms.internal.measurement.q4_2
import com.google.android.gms.internal.measurement.r4
import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.w3_2
import m7.b_2
import m7.g_2
import m7.h_2
import java.io.Closeable
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
import java.util.regex.Pattern
import java.util.zip.ZipFile

/**
 * mode is fixed at construction and selects the branch in both isNotingFlagEnabled and now.
 */
open class HttpUrlStack(@JvmField val mode: Int) : NotingCategoryEffect, b_2 {

	/**
	 * Return type depends on the branch. Most modes give a Boolean, modes 6, 7 and 18 give an Int
	 * narrowed from a Long, and mode 14 gives a String?. Each branch calls get() on one holder
	 * before reading a value from another.
	 */
	override fun isNotingFlagEnabled(): Any? {
		when (this.mode) {
			0 -> {
				d4_2.b.get()
				return f4_2.b.a() as Boolean
			}
			1 -> {
				u3_2.b.get()
				return w3_2.a.a() as Boolean
			}
			2 -> {
				S3.b.get()
				return U3_2.a.a() as Boolean
			}
			3 -> {
				u3_2.b.get()
				return w3_2.c.a() as Boolean
			}
			4 -> {
				q4_2.b.get()
				return s4_2.a.a() as Boolean
			}
			5 -> {
				p4_2.b.get()
				return r4.a.a() as Boolean
			}
			6 -> {
				W2_2.b.get()
				// toInt() keeps only the low 32 bits, so a Long above Int.MAX_VALUE wraps.
				return (Y2_2.R.a() as Long).toInt()
			}
			7 -> {
				b3_2.b.get()
				return (d3_2.a.a() as Long).toInt()
			}
			8 -> {
				o3_2.b.get()
				return q3_2.b.a() as Boolean
			}
			9 -> {
				o3_2.b.get()
				return q3_2.a.a() as Boolean
			}
			10 -> {
				k4_2.b.get()
				return m4_2.d.a() as Boolean
			}
			11 -> {
				e4_2.b.get()
				return g4_2.a.a() as Boolean
			}
			12 -> {
				k4_2.b.get()
				return m4_2.b.a() as Boolean
			}
			13 -> {
				i3_2.b.get()
				return k3_2.b.a() as Boolean
			}
			14 -> {
				W2_2.b.get()
				return Y2_2.E.a() as String?
			}
			15 -> {
				k4_2.b.get()
				return m4_2.c.a() as Boolean
			}
			16 -> {
				k4_2.b.get()
				return m4_2.a.a() as Boolean
			}
			17 -> {
				k4_2.b.get()
				return m4_2.e.a() as Boolean
			}
			18 -> {
				W2_2.b.get()
				return (Y2_2.Z.a() as Long).toInt()
			}
			19 -> {
				M3_2.b.get()
				return O3_2.a.a() as Boolean
			}
			20 -> {
				R3_2.b.get()
				return T3_2.a.a() as Boolean
			}
			21 -> {
				M3_2.b.get()
				return O3_2.b.a() as Boolean
			}
			else -> {
				// Every mode not listed, including negative ones, lands here.
				A3_2.b.get()
				return C3.a.a() as Boolean
			}
		}
	}

	@Throws(T1.a_2::class, IOException::class)
	open fun executeRequest(request: T1.k_2, additionalHeaders: Map<String, String>): U1.a_2 {
		val url = request.url
		val headers = HashMap<String, String>()
		headers.putAll(additionalHeaders)
		// Request headers are added last, so on a duplicate name the request's value wins.
		headers.putAll(request.headers)
		val parsedUrl = URL(url)
		val connection = parsedUrl.openConnection() as HttpURLConnection
		connection.instanceFollowRedirects = HttpURLConnection.getFollowRedirects()
		val timeoutMs = request.timeoutMs
		connection.connectTimeout = timeoutMs
		// One timeout value bounds both connecting and each read.
		connection.readTimeout = timeoutMs
		// the connection stays open while the caller reads the response body
		var keepConnectionOpen = false
		connection.useCaches = false
		connection.doInput = true
		"https" == parsedUrl.protocol
		val response: U1.a_2 = try {
			for (headerName in headers.keys) {
				connection.setRequestProperty(headerName, headers[headerName])
			}
			// Headers go on first so writeBody can see a caller-set Content-Type. The body must be
			// written before responseCode is read.
			setConnectionMethod(connection, request)
			val responseCode = connection.responseCode
			// HttpURLConnection gives -1 when the response is not valid HTTP.
			if (responseCode == -1) {
				throw IOException("Could not retrieve response code from HttpUrlConnection.")
			}
			// A body is expected unless the method is HEAD (code 4) or the status is 1xx, 204 or
			// 304. For example, 200 on a GET takes this branch and 304 does not.
			if (request.method != 4 && (100 > responseCode || responseCode >= 200) && responseCode != 204
				&& responseCode != 304) {
				// Set before building the result, so the catch leaves the connection open even if
				// construction throws. The early return also skips the disconnect below.
				keepConnectionOpen = true
				return U1.a_2(responseCode, convertHeaders(connection.headerFields), connection.contentLength,
					U1.e_2(connection))
			}
			U1.a_2(responseCode, convertHeaders(connection.headerFields), -1, null)
		} catch (e: Throwable) {
			// Earlier failures close the connection before rethrowing.
			if (!keepConnectionOpen) {
				connection.disconnect()
			}
			throw e
		}
		connection.disconnect()
		return response
	}

	@Throws(PackageManager.NameNotFoundException::class)
	open fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature?>? {
		// Throws NameNotFoundException when the package is not installed.
		return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
	}

	override fun now(): h_2 {
		// Mode 24 uses Instant's seconds plus nanoseconds; every other mode uses milliseconds.
		when (this.mode) {
			24 -> {
				val instant = Instant.now()
				return g_2.b(instant.nano, instant.epochSecond)
			}
			else -> {
				return g_2.a(System.currentTimeMillis())
			}
		}
	}

	companion object {
		@JvmStatic
		fun findNativeLibrary(context: Context, supportedAbis: Array<String>, libName: String): I1_2? {
			val apkPaths = getApkPaths(context)

			for (apkPath in apkPaths) {
				var zipFile: ZipFile? = null

				// up to five attempts to open the APK
				var openAttempts = 0
				// The post-increment allows at most five open attempts; a failure retries and
				// success breaks. If all five fail, zipFile stays null and the APK is skipped.
				while (openAttempts++ < 5) {
					try {
						zipFile = ZipFile(File(apkPath), ZipFile.OPEN_READ)
					} catch (ie: IOException) {
						continue
					}
					break
				}

				if (zipFile != null) {
					var searchAttempts = 0
					// The whole ABI scan repeats up to five times on the same ZipFile before this
					// APK is given up.
					while (searchAttempts++ < 5) {
						for (abi in supportedAbis) {
							val separatorChar = File.separatorChar
							// With abi arm64-v8a and libName libfoo.so on Android this is
							// lib/arm64-v8a/libfoo.so.
							val entryPath = "lib" + separatorChar + abi + separatorChar + libName
							G0.n_2.g("Looking for %s in APK %s...", entryPath, apkPath)
							val entry = zipFile.getEntry(entryPath)
							if (entry != null) {
								val found = I1_2()
								found.a = zipFile
								found.b = entry
								return found
							}
						}
					}
					// Only APKs without a match are closed here, and close errors are ignored.
					try {
						zipFile.close()
					} catch (ie: IOException) {
					}
				}
			}

			// Null when no APK opened or none holds the library under any listed ABI.
			return null
		}

		@JvmStatic
		fun getNativeLibNames(context: Context, libName: String): Array<String> {
			val separator = File.separatorChar
			// With separator / and libfoo.so, lib/x86_64/libfoo.so yields x86_64.
			// lib/a/b/libfoo.so does not match, because the group excludes the separator.
			val pattern = Pattern.compile("lib" + separator + "([^\\" + separator + "]*)" + separator + libName)
			val names = HashSet<String>()
			for (apkPath in getApkPaths(context)) {
				val zipFile: ZipFile
				try {
					zipFile = ZipFile(File(apkPath), ZipFile.OPEN_READ)
				} catch (ie: IOException) {
					continue
				}
				val entries = zipFile.entries()
				while (entries.hasMoreElements()) {
					val matcher = pattern.matcher(entries.nextElement().name)
					if (matcher.matches()) {
						names.add(matcher.group(1))
					}
				}
				closeQuietly(zipFile)
			}
			return names.toTypedArray()
		}

		@JvmStatic
		fun toLibraryFileName(libName: String): String {
			// Names already shaped like lib*.so pass through unchanged; anything else goes through
			// System.mapLibraryName, so foo becomes libfoo.so on Android.
			return if (libName.startsWith("lib") && libName.endsWith(".so")) libName else System.mapLibraryName(libName)
		}

		@JvmStatic
		fun closeQuietly(closeable: Closeable?) {
			if (closeable != null) {
				try {
					closeable.close()
				} catch (e: IOException) {
				}
			}
		}

		@JvmStatic
		fun convertHeaders(headers: Map<String?, List<String>>): ArrayList<T1.e_2> {
			val result = ArrayList<T1.e_2>(headers.size)

			for ((key, values) in headers) {
				if (key != null) {
					for (value in values) {
						result.add(T1.e_2(key, value))
					}
				}
			}

			return result
		}

		@JvmStatic
		fun getApkPaths(context: Context): Array<String> {
			val applicationInfo: ApplicationInfo = context.applicationInfo
			val extraPaths: Array<String>? = applicationInfo.splitSourceDirs
			return if (extraPaths == null || extraPaths.size == 0) {
				arrayOf(applicationInfo.sourceDir)
			} else {
				val allPaths = arrayOfNulls<String>(extraPaths.size + 1)
				allPaths[0] = applicationInfo.sourceDir
				System.arraycopy(extraPaths, 0, allPaths, 1, extraPaths.size)
				@Suppress("UNCHECKED_CAST")
				(allPaths as Array<String>)
			}
		}

		@JvmStatic
		@Throws(T1.a_2::class, IOException::class)
		fun setConnectionMethod(connection: HttpURLConnection, request: T1.k_2) {
			// Codes outside -1 to 7 throw IllegalStateException.
			when (request.method) {
				-1 -> {
					val postBody: ByteArray? = request.getPostBody()
					if (postBody != null) {
						connection.requestMethod = "POST"
						writeBody(connection, request, postBody)
					}
				}

				0 -> connection.requestMethod = "GET"
				1 -> {
					// POST, PUT and PATCH set the verb even with a null body, and then nothing is
					// written.
					connection.requestMethod = "POST"
					val body: ByteArray? = request.getBody()
					if (body != null) {
						writeBody(connection, request, body)
					}
				}

				2 -> {
					connection.requestMethod = "PUT"
					val body: ByteArray? = request.getBody()
					if (body != null) {
						writeBody(connection, request, body)
					}
				}

				3 -> connection.requestMethod = "DELETE"
				4 -> connection.requestMethod = "HEAD"
				5 -> connection.requestMethod = "OPTIONS"
				6 -> connection.requestMethod = "TRACE"
				7 -> {
					connection.requestMethod = "PATCH"
					val body: ByteArray? = request.getBody()
					if (body != null) {
						writeBody(connection, request, body)
					}
				}

				else -> throw IllegalStateException("Unknown method type.")
			}

		}

		@JvmStatic
		@Throws(IOException::class)
		fun writeBody(connection: HttpURLConnection, request: T1.k_2, postBytes: ByteArray) {
			connection.setDoOutput(true)
			if (!connection.getRequestProperties().containsKey("Content-Type")) {
				connection.setRequestProperty("Content-Type", request.getBodyContentType())
			}

			val out: DataOutputStream = DataOutputStream(connection.outputStream)
			out.write(postBytes)
			out.close()
		}
	}
}
