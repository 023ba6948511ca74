#!/usr/bin/env bash
# Makes the R classes and target/resources.ap_ with Debian's aapt, puts each unpacked AAR's
# classes on the class path, and writes the config that tells Robolectric where the resources are.
# Called by Maven (exec-maven-plugin) as: resources.sh <target dir> <R source dir>
set -euo pipefail
cd "$(dirname "$0")/.."
TARGET="$1"
RDIR="$2"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
TEST_AARS="monitor espresso-idling-resource"   # AARs only the tests need
RES_SKIP="appcompat"   # AARs whose classes alone are used: their resources would shadow the app's

mkdir -p "$RDIR" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"
RES_ARGS=()
for f in "$TARGET"/aar-files/*.aar; do
  [ -e "$f" ] || continue
  d="$TARGET/aars/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"; fi
done
for aar in "$TARGET"/aars/*/; do
  [ -d "$aar" ] || continue
  name=$(basename "$aar")
  if [ -f "$aar/classes.jar" ]; then
    dest="$TARGET/classes"
    case " $TEST_AARS " in *" $name "*) dest="$TARGET/test-classes" ;; esac
    (cd "$dest" && unzip -qo "$aar/classes.jar" -x "META-INF/*" 2>/dev/null || true)
    # Kotlin finds top-level functions (viewModels, bundleOf) through the .kotlin_module files.
    (cd "$dest" && unzip -qo "$aar/classes.jar" "META-INF/*.kotlin_module" 2>/dev/null || true)
  fi
  case " $RES_SKIP " in *" $name "*) continue ;; esac
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    # This aapt does not know the <id name="x"/> tag.
    grep -rl '<id name=' "$aar/res" 2>/dev/null | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' || true
    # A library theme whose parent (AppCompat's) is not here takes a framework parent.
    grep -rl 'parent="Theme.AppCompat' "$aar/res" 2>/dev/null | xargs -r sed -i -E 's#parent="Theme.AppCompat[^"]*"#parent="@android:style/Theme.Material.Light.NoActionBar"#g' || true
    RES_ARGS+=(-S "$aar/res")
  fi
done

aapt package -f -m --auto-add-overlay -M AndroidManifest.xml -S res "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" -J "$RDIR" -F "$TARGET/resources.ap_" \
  --extra-packages "$(tr '\n' ':' < scripts/r-packages.txt | sed 's/:$//')"

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$TARGET/resources.ap_")
android_merged_manifest=$(realpath AndroidManifest.xml)
android_custom_package=com.lorvaria.cleaner
PROPS
