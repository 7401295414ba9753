# Hand-written R <-> aapt 1.  awk -v what=ids|public|check [-v res=DIR] -f rpublic.awk mode=r R*.java [mode=X files]...
#  what=ids    : <item type="id"/> for every R.id name (so every R.id value gets pinned)
#  what=public : public.xml pinning every resource aapt defined (mode=defined: its -P output) whose
#                name is in R; mode=app (paths of the files under res/) tells the app's own resources:
#                one of those without an R field is reported, with a free value to give it
#  what=check  : mode=final aapt's R.txt of the result: error if a pinned value differs from R;
#                lists (-v list=FILE) the unpinned resources that sit on a value of R whose resource is not in res/
function attr(n,   s) { if (!match($0, n "=\"[^\"]*\"")) return ""; return substr($0, RSTART + length(n) + 2, RLENGTH - length(n) - 3) }
function hex(s,   i, n) { s = tolower(s); for (i = 3; i <= length(s); i++) n = n * 16 + index("0123456789abcdef", substr(s, i, 1)) - 1; return n }
function say(m) { print "[android-res] " m | "cat 1>&2" }
mode == "r" {
  if (match($0, /class +[A-Za-z_][A-Za-z0-9_]*/)) { cls = substr($0, RSTART + 5, RLENGTH - 5); sub(/^ +/, "", cls) }
  if (cls != "styleable" && match($0, /int +[A-Za-z_][A-Za-z0-9_]* *= *(0x[0-9A-Fa-f]+|[0-9]+)/)) {
    s = substr($0, RSTART, RLENGTH); sub(/^int +/, "", s); split(s, kv, / *= */)
    v = (kv[2] ~ /^0x/) ? tolower(kv[2]) : sprintf("0x%08x", kv[2])
    r[cls "/" kv[1]] = v; val[v] = cls "." kv[1]; if (hex(v) > top[cls]) top[cls] = hex(v)
    if (cls == "id") idn[++nid] = kv[1]
  }
  next
}
mode == "app" { n = split($0, p, "/"); t = p[n - 1]; f = p[n]; sub(/-.*/, "", t); sub(/\..*/, "", f); appfile[t "/" f] = 1; next }
mode == "defined" && /Declared at/ { from = $0; sub(/.*Declared at /, "", from); sub(/:[0-9]+ -->.*/, "", from); next }
mode == "defined" && /<public / {
  t = attr("type"); n = attr("name"); k = n; gsub(/\./, "_", k)
  if ((t "/" k) in r) pub[++np] = sprintf("  <public type=\"%s\" name=\"%s\" id=\"%s\" />", t, n, r[t "/" k])
  else if ((res != "" && index(from, res "/") == 1) || (from ~ /^res\// && (t "/" n) in appfile)) {
    nmiss++; say("WARNING " from ": " t "/" n " is not in the hand-written R; add to class R." t ": public static final int " k " = " (t in top ? sprintf("0x%08x", ++top[t]) : "<any 0x7f.. value>") ";")
  }
  next
}
mode == "final" && $1 == "int" && $2 != "styleable" {
  k = $2 "/" $3; v = tolower($4)
  if (k in r) { if (r[k] == v) nok++; else { nerr++; say("ERROR R." $2 "." $3 " is " r[k] " in R.java but aapt gave " v) } }
  else if (v in val) { ncoll++; if (list != "") print k " = " v " = R." val[v] > list }
  next
}
END {
  if (what == "ids") { print "<resources>"; for (i = 1; i <= nid; i++) printf "  <item type=\"id\" name=\"%s\" />\n", idn[i]; print "</resources>" }
  if (what == "public") { print "<resources>"; for (i = 1; i <= np; i++) print pub[i]; print "</resources>"; if (nmiss && strict == "true") exit 1 }
  if (what == "check") {
    say(nok + 0 " values of the hand-written R confirmed in the resource table; " ncoll + 0 " resources not in R sit on values of R fields whose resource is not in res/" (ncoll ? " (" list ")" : ""))
    if (nerr) exit 1
  }
}
