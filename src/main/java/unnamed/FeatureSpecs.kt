package unnamed

/** A range of Android SDK levels, both bounds inclusive. */
open class SdkRange(@JvmField val first: Int, @JvmField val last: Int)

class SdkVersionRange(first: Int, last: Int, @JvmField val step: Int) : SdkRange(first, last)

/** A permission group's spec, kept for the SDK levels it covers. */
open class PermissionGroupSpec(@JvmField val minSdk: Int, @JvmField val maxSdk: Int)

object FirstSpec : PermissionGroupSpec(21, Int.MAX_VALUE)
object SecondSpec : PermissionGroupSpec(21, 28)
object ThirdSpec : PermissionGroupSpec(29, Int.MAX_VALUE)
object FourthSpec : PermissionGroupSpec(23, 32)
object FifthSpec : PermissionGroupSpec(33, Int.MAX_VALUE)
object SixthSpec : PermissionGroupSpec(31, Int.MAX_VALUE)
object SeventhSpec : PermissionGroupSpec(21, 30)

/** A feature whose settings the background work loads for the device's location. */
open class FeatureSpec(@JvmField val minSdk: Int, @JvmField val maxSdk: Int, @JvmField val feature: String)

object FirstFeature : FeatureSpec(21, Int.MAX_VALUE, "first")
object SecondFeature : FeatureSpec(26, Int.MAX_VALUE, "second")
object ThirdFeature : FeatureSpec(21, 34, "third")
object FourthFeature : FeatureSpec(35, Int.MAX_VALUE, "fourth")
object FifthFeature : FeatureSpec(29, 35, "fifth")
